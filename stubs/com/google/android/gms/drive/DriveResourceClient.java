// Stand-in for com.google.android.gms.drive.DriveResourceClient of play-services-drive (removed, not
// served here): the type only, as the code declares fields of it and never calls it.
package com.google.android.gms.drive;

public class DriveResourceClient {
}
