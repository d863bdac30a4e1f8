-- Dictionary chapters (DictionaryLoadTask); keyword 1000 = the course overview, read first; en and en_autor are encrypted.
-- Built by the build (pom.xml, aapt step) into the asset 'localbook' with sqlite3.
BEGIN TRANSACTION;
CREATE TABLE "localbook" ("keyword" INTEGER, "en" TEXT, "en_autor" TEXT, "translate" INTEGER);
INSERT INTO "localbook" ("keyword", "en", "en_autor", "translate") VALUES (1000, 'bvJJzuPQQOzXIcwqGtUG2ToHdoBPaaLsxt4ct4TXUVk=', 'TnZbVr+YeOCYLXHTZ3g99w==', 0);
INSERT INTO "localbook" ("keyword", "en", "en_autor", "translate") VALUES (1001, 'VHTzS1uU0iWaSdMVgvr5gg==', 'mDa0+ldhdO6IjJ5W0YWgrchOdzezXxQXd2lrtQ0mHbw=', 1);
INSERT INTO "localbook" ("keyword", "en", "en_autor", "translate") VALUES (1002, 'HqOkU0w6WigQPVJ057DHBw==', 'ngxsR+V4CurmZSmimPkh0DT7UKV9mPlcrj3xV3PtGDiePR62sO6ZKfPDhFTt/0HC', 1);
INSERT INTO "localbook" ("keyword", "en", "en_autor", "translate") VALUES (1003, 'PVa9JbzEqRMwNoP6dG7hCA==', 'yNlD2Ha/TJ2AGMYdv17r7rK6bhPAuSW4w9UxAxfvwyYjvDWPwetFEoWmCDwlUbsU', 1);
INSERT INTO "localbook" ("keyword", "en", "en_autor", "translate") VALUES (1004, 'u4xQDMdqYOeFhetZtTXHuJ9BQNwyDKtP/0NbsGNl8uk=', 'gF7j9Z282Lws0CdeP3Xz1eSK6SuklJr7f33F7nboxvs=', 1);
COMMIT;
