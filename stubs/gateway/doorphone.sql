-- The gateway stand-in's door-phone log: rows added to a copy of the app's main database, put on its FTP as sd6a.db.
INSERT INTO iphone_log VALUES ('Video Iphone 1','2024-05-10##12:30'), ('Video Iphone 1','2024-05-12##18:05'), ('Parking 1','2024-05-11##08:00');
