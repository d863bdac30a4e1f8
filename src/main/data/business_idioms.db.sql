-- Own database of material 3 (WordListLoader); text, interpretation and example are encrypted.
-- Built by the build (pom.xml, aapt step) into the asset 'business_idioms.db' with sqlite3.
BEGIN TRANSACTION;
CREATE TABLE "business_idioms" ("keyword" INTEGER, "text" TEXT, "interpretation" TEXT, "example" TEXT);
INSERT INTO "business_idioms" ("keyword", "text", "interpretation", "example") VALUES (1, 'mkA9eYBIF1u2b6NGYJLMuw==', 'n649AqVS9cUgeIMQrq7u7vuxroO7F/CrHopt5CuTbuQ=', 'A7+Wez+Uj9VnBbh1hKENSWtTTP14JpumNSOY5GgoFdW2mf80XESqJ0voso0XHhwIvsoOO5uiTLFJd2hx1AEVAw==');
INSERT INTO "business_idioms" ("keyword", "text", "interpretation", "example") VALUES (2, 'NGeZ/v1gH9NOYlyinmCt5g==', 'MqZDrKbd0wrtbS83gnxbBPZzDTknSEJwt5q5zSqhZQg=', 'awO5ojCdGk3JOYNQPgxuu1QxzXPEddkNVDDZ023PThYHMnbT8R88LIhsrAwh6T7N');
INSERT INTO "business_idioms" ("keyword", "text", "interpretation", "example") VALUES (3, 'c9Jyf0Ol/DyQhwg6IUaowA==', 'UYD17AFkuL9bAKT71NP+RTPlMbkbm/lFnLC2Omog8q7o0DjdAfayAVKGItzdKSMJX5AWGbhwq+Qgmvsv+j17Rw==', 've06o7cnaaEpgffM2jtSWtE4f+ngOdpjGTRwWZ8khSnQ7G49tH4T5lhYZkHLARgW');
INSERT INTO "business_idioms" ("keyword", "text", "interpretation", "example") VALUES (4, 'cBiDbHkYeTXiny29yMI/qg==', 'K/wolpC+ASebdskN92lJBvpd4jeSsE9RHxPnlGn6H9s/hO6ldFSUyWJQnVe7AoMibQQAFbXkKFtSGJVcHjl6mQ==', '3hu9AY2YYRgA0rmdr/ZEESWOp02vm6ApA53aD/gcWCMlhMocNerav6H73wJpOAsW');
INSERT INTO "business_idioms" ("keyword", "text", "interpretation", "example") VALUES (5, 'Ao7v86f7ih8SI51pHc3RSA==', 'AzgxV+lmmzF3Z94KNmgsXXBlhOhuuRkCtZ6Xe8yW7xIshYQgmqvml9K19LDiHenDIk49DgHICoYadasocQ81nRTEo5NfunnxoDwYshtx6Po=', 'P5hAsjvIUeGC9atdUVHKT/TCHiwyLEoybfxMr47fs9m3LRjbcEur/ei0xV796Z2J');
INSERT INTO "business_idioms" ("keyword", "text", "interpretation", "example") VALUES (6, 'qBaPEobFZLGoCVf70dUc+w==', '1bS3i6ZYp29fqqc1JHmSBV3vn+ioSd7tHbmoTcK9J1o=', 'GYesyaEMQXWY2b9GBHp/z9k74mYfaljotJigKjgHIRWQEgy2qKLNaC93hIja1azO');
INSERT INTO "business_idioms" ("keyword", "text", "interpretation", "example") VALUES (7, 'd3cxqVCJceUbTM5lwPdxgQ==', 'xjrxBcpGY9aoKDHVfYkppVtxJ58v7SVEh2b35iBiiZdHZ5kUbrICQHoQMfBp96daM9J14rbl4hz8eFcLNpK6KZy1fxdVvCT6quVXOBurwRM=', 'YKVXOJ3PnppwaPV8ZPNSk5XOAg6s3Aj09CjNPSbGRiFSfIoPtglXR6nJLJynKNVB');
INSERT INTO "business_idioms" ("keyword", "text", "interpretation", "example") VALUES (8, 'pvSDOW1cEMT0NYD91lVKDY1i6vvB6xWFyazYDDObkhk=', 'zhfxRUxWpXK4l7SnXmoDR6MI7qjgn1P+MHhaqmCZmQE6j98suHPu8soqpm83bedy', 'S9v7RFlWhfobyyA3kec/jQ==');
COMMIT;
