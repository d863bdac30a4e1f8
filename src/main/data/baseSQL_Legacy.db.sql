-- First-launch notice (MainActivity): keyword 1 title + picture, 2 HTML text, 3 button; plain text.
-- Built by the build (pom.xml, aapt step) into the asset 'baseSQL_Legacy.db' with sqlite3.
BEGIN TRANSACTION;
CREATE TABLE "table_Legacy" ("keyword" INTEGER, "en" TEXT, "pics" BLOB);
INSERT INTO "table_Legacy" ("keyword", "en", "pics") VALUES (1, 'Welcome to Financial English', X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA30000003D4944415478DA63F84F63C0306A013D2D6098D6818C462D18E21660376BD482A16A0109668D5A306A01E5668D5A306AC1D0B620810680BE160CE1B62900C18C2C15FFC0AB270000000049454E44AE426082');
INSERT INTO "table_Legacy" ("keyword", "en", "pics") VALUES (2, 'Before you start, please read our <a href="https://example.com/financialenglish/privacy">privacy policy</a>. Your learning progress is stored only on this device.', NULL);
INSERT INTO "table_Legacy" ("keyword", "en", "pics") VALUES (3, 'I agree', NULL);
COMMIT;
