-- Books (NavigationClickListener case 5); en and en_autor are encrypted.
-- Built by the build (pom.xml, aapt step) into the asset 'globalbook' with sqlite3.
BEGIN TRANSACTION;
CREATE TABLE "globalbook" ("keyword" INTEGER, "sorting" INTEGER, "en" TEXT, "en_autor" TEXT);
INSERT INTO "globalbook" ("keyword", "sorting", "en", "en_autor") VALUES (1, 1, 'cKatdVvzrynw6MivkbmB53Sl5UM1WlGeuSS8rhsuXM5outbf98qW6AUGHxiAIvk5', '79mD5O9kqSzUM+fpTtKw6hmfzVM9bk7uwlXRWts/A6g=');
INSERT INTO "globalbook" ("keyword", "sorting", "en", "en_autor") VALUES (2, 2, 'q7lLDitC+zpwPmk2XUwnIpYBXaemhTzqh7X9J7PKLkc=', 'OC5p3yz4p6BBgM7RzOeu1EBWwloD3yoVhcrtmbG3/y4=');
COMMIT;
