/*
 * Copies one asset file byte for byte into the app's databases folder, so SQLite can open it by
 * name.
 */
package assets;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a database bundled in the assets to getDatabasePath(name), creating the databases folder
 * first. An earlier copy is replaced, so the file opened is always the bundled one.
 */
public final class AssetCopier {

    /**
     * kind is ignored; copy is static and needs no instance.
     */
    public AssetCopier(int kind) {
    }

    public static void copy(Context context, String name) throws IOException {
        File target = context.getDatabasePath(name);
        target.getParentFile().mkdirs();
        InputStream input = context.getAssets().open(name);
        OutputStream output = new FileOutputStream(target);
        byte[] buffer = new byte[8192];
        int length;
        // read returns -1 at the end of the stream. For example, a 20000-byte asset is written as
        // 8192, 8192 and then 3616 bytes.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.close();
        input.close();
    }
}
