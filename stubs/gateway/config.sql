-- The gateway stand-in's configuration: rows added to a copy of the app's main database (asset allkol.db), put on its
-- FTP as <n>.db. Its own address under changeips is added by the stand-in. One statement a line.
INSERT INTO rooms_sel VALUES ('L','Living Room',1), ('B','Bedroom',2), ('G','Garden',3);
INSERT INTO control VALUES ('1','L','["Ceiling","Dimmer","Toilet"]','Lights','1'), ('2','L','["TV","Heater"]','Sockets','1'), ('3','L','["Window"]','Curtains','1');
INSERT INTO control VALUES ('5','B','["Wall AC"]','Air','1'), ('6','B','["Fan coil"]','Heat','1'), ('4','G','["Lawn","Pots"]','Irrigation','1');
INSERT INTO light_drn VALUES ('L','1','Normal','1'), ('L','2','Dimmer','1'), ('L','3','Toilet','1');
INSERT INTO remote VALUES ('1','Eco','B17',''), ('2','Night','B11','');
INSERT INTO setting_th2 VALUES ('B','1','1','1','1','0');
INSERT INTO savepass VALUES ('77','$SPCHN77','Ali'), ('55','$SPCHP55','Sara');
INSERT INTO cam (name,user,pass,ip,port,channel,mainstreem,room,kdtRtsp) VALUES ('Porch','admin','admin123456','127.0.0.1',554,1,1,'G',1);
INSERT INTO iphone (name,user,pass,ip,port,channel,mainstreem,kdt,timei,timen,show,nam2e) VALUES ('Video Iphone 1','admin','admin123456','127.0.0.1',60002,1,1,1,5,2,1,'Front Door'), ('Parking 1','admin','admin123456','127.0.0.1',60002,1,1,1,5,2,1,'Parking');
INSERT INTO xml_map VALUES ('unitNumber','7'), ('floorNumber','2'), ('PhoneSet','09120000002'), ('lowSecurityLoss','1'), ('mediumSecurityLoss','1'), ('highSecurityLoss','1'), ('gasAlarmLoss','1'), ('fieAlarmLoss','1');
