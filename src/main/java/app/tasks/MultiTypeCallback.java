/*
 * Implements many unrelated callback interfaces in one class. The constructor fixes type and
 * target, and every method casts target to the kind it expects, so calling a method that does not
 * match the instance throws ClassCastException. Header accessors (type 13) read target as a flat
 * array of alternating names and values, and the HTTP/2 header writer reads it as a ByteSink.
 * Purchase callbacks of the default type chain into a type-23 instance that saves the final state.
 * The menu, hover, swipe, profile-install and view-model methods each delegate to their own target
 * object.
 */
package app.tasks;

import accessibility.ViewCommand;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import widget.ActionMenuView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import android.content.BroadcastReceiver;

import app.ui.BillingPurchaseListener;
import app.ui.ItemClickListener;
import app.ui.TextPartClickListener;

import o0.a_2;
import o0.e_2;
import o0.h;
import billing.PricingPhase;
import o0.j_2;
import o0.i_2;

import bytes.ByteSink;
import bytes.ByteStr;

import com.android.billingclient.api.Purchase;
import com.alritor.financialenglish.Globalhelp;
import com.alritor.financialenglish.MainActivity211;
import com.alritor.financialenglish.MainActivity3;
import com.google.android.material.behavior.SwipeDismissBehavior;

import headers.HeadersBuilder;

import http.PendingCall;

import http2.HeaderField;
import http2.HeaderTable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinsupport.ClassRef;
import kotlinsupport.ClassRefs;

import lifecycleimpl.ViewModelLookup;

import menu.CascadingMenuInfo;
import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;

import menuhost.FragmentMenuProvider;

import profiles.InstallDiagnostics;

import purchases.PurchasesCallback;

import S.p_2;

import runnables.HoverEnterRunnable;

import viewmodel.DefaultExtras;

import views.ViewSupport;

import widget.ActionPresenter;
import widget.HoverListener;
import widget.MenuItemClickListener;
import widget.ToolbarItemClickListener;

/**
 * Shared callback whose behaviour depends on the type code chosen at construction.
 */
public final class MultiTypeCallback implements SuccessListener,
        PurchasesCallback, ViewCommand, InstallDiagnostics, HoverListener, PresenterCallback,
        MenuCallback, j_2 {
    /**
     * Set by the constructors. onSuccess, onPurchasesResponse and toString branch on it; the other
     * methods simply assume a matching target.
     */
    public int type;

    public MultiTypeCallback(int type) {
        this.type = type;

        Object target = null;
        // Types 11 and 16 get an empty LinkedHashMap or LinkedHashSet. Type 12 gets an ArrayDeque,
        // which finished() removes calls from. Every other code gets a new TaskImpl.
        switch(type) {
            case 11:
                target = new LinkedHashMap<>();
                break;
            case 12:
                Deque<PendingCall> readyAsyncCalls = new ArrayDeque<>();
                Deque<PendingCall> runningAsyncCalls = new ArrayDeque<>();
                Deque<PendingCall> runningSyncCalls = new ArrayDeque<>();
                target = runningSyncCalls;
                break;
            case 16:
                target = new LinkedHashSet<>();
                break;
            default:
                target = new TaskImpl();
        }

        this.target = target;
    }

    public MultiTypeCallback(ViewModelStore store, ViewModelProvider.Factory factory) {
        this.type = 4;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        DefaultExtras defaultCreationExtras = DefaultExtras.EMPTY;
        this.type = 4;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
        // The type-4 target is this lookup over the store and factory with empty default extras;
        // getViewModel reads through it.
        ViewModelLookup lookup = new ViewModelLookup(store, factory, defaultCreationExtras);
        target = lookup;
    }

    /**
     * The caller must pair code and target. For example, type 23 expects another MultiTypeCallback
     * whose own target is a BillingPurchaseListener.
     */
    public MultiTypeCallback(int code, Object target) {
        this.type = code;
        this.target = target;
    }

    public MultiTypeCallback(e_2 result, ArrayList productList) {
        this.type = 22;
        // The first argument is not stored; only productList becomes the target.
        this.target = productList;
    }

    public MultiTypeCallback(HeadersBuilder builder) {
        this.type = 13;
        // Type 13 turns the builder's list into an array, which size, name, value, headerValue and
        // newBuilder read as name at even slots and value at odd slots.
        target = builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    /**
     * Final, so each instance's target stays fixed after construction.
     */
    public final Object target;

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes its whole root menu, with false passed to close, and only
        // then tells the presenter's callback.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.rootMenu().close(false);
        }
        // Needs an ActionPresenter target; without a callback the forwarding just stops.
        PresenterCallback cb = ((ActionPresenter) this.target).callback;
        if (cb != null) {
            cb.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        ActionPresenter subMenu2 = ((ActionPresenter) target);

        // Opening the presenter's own menu is refused with false without asking the callback.
        if (subMenu == subMenu2.menu) {
            return false;
        }

        ((SubMenuModel) subMenu).item.getClass();

        // This line and the call on the submenu's item above dereference both objects. A null item
        // therefore throws NullPointerException before any callback runs.
        subMenu2.getClass();
        PresenterCallback cb = subMenu2.callback;
        // With no callback the submenu counts as not opened.
        return cb != null && cb.onOpenSubMenu(subMenu);
    }

    @Override
    public void c(e_2 billingResult, ArrayList productDetailsList) {
        // Nothing happens unless b is 0. In that case the list must hold at least one entry,
        // because its first element goes into productDetailsList.
        if (billingResult.b == 0) {
            BillingPurchaseListener listener = (BillingPurchaseListener) target;
            listener.helper.productDetailsList.add((i_2) productDetailsList.get(0));
            // Each pass overwrites helper.pendingText, so after the loop it holds the formatted
            // price of the last product in the list. That price is read from the first pricing
            // phase of the product's last offer.
            for (i_2 productDetails : (ArrayList<i_2>) productDetailsList) {
                List offers = productDetails.h;
                // The last offer carries the price shown to the user.
                String pendingText = ((PricingPhase) ((h) offers.get(offers.size() - 1)).pricingPhases.phaseList.get(0)).formattedPrice;
                Globalhelp helper = listener.helper;
                helper.pendingText = pendingText;
                List offers2 = productDetails.h;
                long priceMicros = ((PricingPhase) ((h) offers2.get(offers2.size() - 1)).pricingPhases.phaseList.get(0)).priceMicros;
            }
        }
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) target;
        Handler handler = popup.handler;
        // A null token drops every pending post on this handler, including a delayed hover action
        // queued for another item.
        handler.removeCallbacksAndMessages(null);
        ArrayList shownMenus = popup.shownMenus;
        int size = shownMenus.size();
        int index = -1;
        // Finds the hovered menu among shownMenus by identity. A menu that is not shown leaves
        // index at -1, and nothing is scheduled.
        for (int i = 0; i < size; i++) {
            if (menu == ((CascadingMenuInfo) shownMenus.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        index++;
        // This is the menu shown after the hovered one, or null. With two shown menus and a hover
        // at index 1, index becomes 2, which is not below 2, so nextInfo is null.
        CascadingMenuInfo nextInfo = index < shownMenus.size() ? (CascadingMenuInfo) shownMenus.get(index) : null;
        HoverEnterRunnable runnable = new HoverEnterRunnable(this, nextInfo, item, menu);
        // The deadline is 200 ms ahead on the uptime clock, the clock postAtTime measures against.
        long uptime = SystemClock.uptimeMillis() + 200L;
        // The menu is the token, so leaving the item can cancel the pending post.
        popup.handler.postAtTime(runnable, menu, uptime);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // Forwards only when the ActionMenuView holds a callback in w; otherwise the change is
        // dropped.
        MenuCallback callback = ((ActionMenuView) target).w;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Only a ToolbarItemClickListener works here. The providers of its toolbar's menu host are
        // asked in list order.
        MenuItemClickListener listener = ((ActionMenuView) target).B;
        if (listener != null) {
            Iterator iterator = ((CopyOnWriteArrayList) ((ToolbarItemClickListener) listener).toolbar.menuHost.providers).iterator();
            while (iterator.hasNext()) {
                // The first provider whose manager reports handling ends the scan with true, and
                // later providers are not asked. With no listener, or no provider that handles it,
                // the result is false.
                if (((FragmentMenuProvider) iterator.next()).manager.dispatchItemSelected()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        // Nothing moves unless r accepts the view. The return value tells the caller whether the
        // action was performed.
        if (behavior.r(view)) {
            WeakHashMap viewMap = ViewSupport.viewMap;
            // Layout direction 1 is right-to-left.
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = behavior.d;
            // Slides the view by its full width. It moves left when direction is 0 in
            // right-to-left layout or 1 in left-to-right, and right otherwise. Example:
            // left-to-right with direction 0 gives +getWidth(); right-to-left with direction 0
            // gives -getWidth().
            view.offsetLeftAndRight(direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
            // Full transparency, together with the offset, puts the view out of sight while
            // leaving it in its parent.
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(int code, Object data) {
        String name;
        // Code 9 and any unlisted code fall to the default and log an empty name.
        switch (code) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                name = "";
                break;
        }
        // Codes 6, 7 and 8 go to the error log with data cast to Throwable, so for them data must
        // be a Throwable or null. All other codes log at debug level and ignore data. Every code,
        // known or not, is then set as the receiver's result code.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", name);
        } else {
            Log.e("ProfileInstaller", name, (Throwable) data);
        }
        ((BroadcastReceiver) target).setResultCode(code);
    }

    /**
     * Cancels only posts tokened with this menu, which is the delayed action onItemHoverEnter
     * queued for it.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem item) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onSuccess(Object result) {
        switch (type) {
            // Type 0 turns this task's success into a cancellation elsewhere. Target is a
            // MultiTypeCallback whose target is a CancelToken, and that token's task is set
            // cancelled.
            case 0:
                ((CancelToken) ((MultiTypeCallback) target).target).task.setCanceled();
                return;
            case 26: {
                MainActivity211 activity = (MainActivity211) target;
                activity.translatorReady = 1;
                // translatorReady is set either way; the progress bar is hidden only while
                // mainPanel is shown.
                if (activity.mainPanel.isShown()) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 27:
                ((MainActivity3) target).translatorReady = 1;
                return;
            case 28: {
                // result must be non-null. It becomes a suffix on its own line in parentheses, so
                // "hello" turns into two newlines followed by "(hello)".
                String text = "\n\n(" + result.toString() + ")";
                ItemClickListener listener = (ItemClickListener) target;
                // The holder's current adapter position picks both the slot in firstSuffixes and
                // the item that is redrawn.
                listener.adapter.firstSuffixes.set(listener.holder.getAdapterPosition(), text);
                ((MainActivity3) listener.adapter.context).adapter.notifyItemChanged(listener.holder.getAdapterPosition());
                return;
            }
            default: {
                String text = "\n\n(" + result.toString() + ")";
                TextPartClickListener listener = (TextPartClickListener) target;
                // Works like type 28 but writes into secondSuffixes at the listener's stored
                // position instead of the holder's current one.
                listener.adapter.secondSuffixes.set(listener.position, text);
                ((MainActivity3) listener.adapter.context).adapter.notifyItemChanged(listener.position);
                return;
            }
        }
    }

    /**
     * Synchronized on this instance. Removing a call twice, or one never added, raises
     * AssertionError.
     */
    public synchronized void finished(PendingCall call) {
        if (!((ArrayDeque) target).remove(call)) {
            throw new AssertionError("Call wasn't in-flight!");
        }
    }

    public ViewModel getViewModel(Class modelClass) {
        // The default key is built from a Kotlin-style class name, so anonymous and local classes,
        // which have none, are rejected below.
        ClassRef ref = ClassRefs.of(modelClass);
        Class jClass = ref.jClass;
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        boolean anonymousClass = jClass.isAnonymousClass();
        String name = null;
        if (!anonymousClass && !jClass.isLocalClass()) {
            boolean array = jClass.isArray();
            HashMap classNames = ClassRef.classNames;
            // Primitive arrays map through classNames and gain an "Array" suffix. Arrays of
            // anything else, or of a primitive without an entry, become "kotlin.Array".
            if (array) {
                Class componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = (String) classNames.get(componentType.getName());
                    if (primitiveName != null) {
                        name = primitiveName.concat("Array");
                    }
                }
                if (name == null) {
                    name = "kotlin.Array";
                }
            } else {
                // Non-arrays try classNames first, then the canonical name. A nested class Inner
                // in Outer of package a.b therefore gives the suffix "a.b.Outer.Inner", not the
                // binary name with $.
                name = (String) classNames.get(jClass.getName());
                if (name == null) {
                    name = jClass.getCanonicalName();
                }
            }
        }
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The same class always yields the same key, so repeated calls ask the lookup for the same
        // entry.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        return ((ViewModelLookup) target).get(ref, key);
    }

    /** Returns the last value stored under the given header name, ignoring case. */
    public String headerValue(String name) {
        String[] namesAndValues = (String[]) target;
        // Walks name slots from the end. For [a, 1, A, 2], "a" matches at index 2 first and
        // returns "2". This relies on the even-length layout, and null comes back when nothing
        // matches.
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    public String name(int index) {
        // Takes a pair index, not an array index: pair 1 reads slot 2.
        return ((String[]) target)[index * 2];
    }

    public HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        // The new builder starts with every name and value in order; editing it leaves this array
        // as it is.
        Collections.addAll(builder.namesAndValues, (String[]) target);
        return builder;
    }

    public void onPurchasesResponse(List purchases) {
        // The default type answers the first purchases query and then issues a second. Type 23
        // answers that second query, reaching the shared helper through the outer callback's
        // target.
        switch (type) {
            case 23: {
                MultiTypeCallback outer = (MultiTypeCallback) target;
                int state = ((BillingPurchaseListener) outer.target).helper.purchaseState;
                BillingPurchaseListener listener = (BillingPurchaseListener) outer.target;
                // A state of 2 was already set by the in-app query and is kept.
                if (state != 2) {
                    // Only the first purchase is examined, and a missing "purchaseState" entry
                    // counts as 1. Any value but 4 sets state 1 here, while 4 or an empty list
                    // sets 0.
                    if (purchases.size() != 0) {
                        if (((Purchase) purchases.get(0)).c.optInt("purchaseState", 1) != 4) {
                            listener.helper.purchaseState = 1;
                        } else {
                            listener.helper.purchaseState = 0;
                        }
                    } else {
                        listener.helper.purchaseState = 0;
                    }
                }
                // Runs for every type-23 response, whether or not the state changed, and apply
                // stores the value asynchronously under "pokupka". Example: an empty first query
                // gives 0, and a subscription with purchaseState 1 raises it to 1, which is saved.
                // A purchase found by the first query leaves 2 saved.
                SharedPreferences.Editor editor = listener.helper.prefs.edit();
                editor.putInt("pokupka", listener.helper.purchaseState);
                editor.apply();
                return;
            }
            default: {
                int size = purchases.size();
                BillingPurchaseListener listener = (BillingPurchaseListener) target;
                if (size != 0) {
                    // Same test as type 23, but a non-4 first purchase yields 2, which the
                    // follow-up response does not overwrite.
                    if (((Purchase) purchases.get(0)).c.optInt("purchaseState", 1) != 4) {
                        listener.helper.purchaseState = 2;
                    } else {
                        listener.helper.purchaseState = 0;
                    }
                } else {
                    listener.helper.purchaseState = 0;
                }
                // The follow-up query has b set to "subs". Its response goes to a new type-23
                // callback that wraps this instance, so the state is saved only after both queries
                // answer.
                a_2 billingClient = listener.helper.billingClient;
                p_2 query = new p_2();
                query.b = "subs";
                billingClient.d(new p_2(query), new MultiTypeCallback(23, this));
                return;
            }
        }
    }

    public int size() {
        // Number of name/value pairs: an array of 6 strings gives 3.
        return ((String[]) target).length / 2;
    }

    public String value(int index) {
        // Pair 1 reads slot 3.
        return ((String[]) target)[index * 2 + 1];
    }

    public void writeHeaders(ArrayList headerList) {
        int size = headerList.size();
        // Each header name is lowercased before lookup. Names found in HeaderTable.nameToIndex are
        // sent by index and the rest literally; values are sent unchanged.
        for (int i = 0; i < size; i++) {
            ByteStr name = ((HeaderField) headerList.get(i)).name.toLowercase();
            Integer staticIndex = (Integer) HeaderTable.nameToIndex.get(name);
            ByteSink out = (ByteSink) target;
            if (staticIndex != null) {
                // An indexed name is written as the stored index plus one under a prefix mask of
                // 15. The value follows as a length under mask 127 and then its raw bytes.
                writeInt(staticIndex.intValue() + 1, 15);
                ByteStr value = ((HeaderField) headerList.get(i)).value;
                writeInt(value.data.length, 127);
                out.write(value);
            } else {
                // A single zero byte starts a literal name. Name and value then follow, each as a
                // length under mask 127 and its raw bytes.
                out.writeByte(0);
                writeInt(name.data.length, 127);
                out.write(name);
                ByteStr value = ((HeaderField) headerList.get(i)).value;
                writeInt(value.data.length, 127);
                out.write(value);
            }
        }
    }

    @Override
    public String toString() {
        switch (type) {
            // Type 13 prints one "name: value" line per pair, so [Host, x] becomes "Host: x\n".
            // Other types use Object.toString.
            case 13: {
                StringBuilder builder = new StringBuilder();
                int size = size();
                for (int i = 0; i < size; i++) {
                    builder.append(name(i));
                    builder.append(": ");
                    builder.append(value(i));
                    builder.append("\n");
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /** Writes a prefixed integer: small values fit the prefix, larger ones continue in 7-bit groups. */
    public void writeInt(int value, int prefixMask) {
        ByteSink out = (ByteSink) target;
        // Values below the mask fit in one byte, so writeInt(10, 127) writes 10. A value equal to
        // the mask still takes the long form: the mask, then 0.
        if (value < prefixMask) {
            out.writeByte(value);
            return;
        }
        out.writeByte(prefixMask);
        int rest;
        // Each continuation byte carries seven bits, lowest group first, and 0x80 marks that more
        // follow. Example: writeInt(300, 127) writes 127, then rest 173 becomes 0xAD, then rest 1
        // is written as the last byte.
        for (rest = value - prefixMask; rest >= 128; rest >>>= 7) {
            out.writeByte(0x80 | rest & 0x7f);
        }
        out.writeByte(rest);
    }
}
