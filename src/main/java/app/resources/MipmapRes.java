/*
 * Names three integer identifiers, consecutive from 2131755008 to 2131755010.
 */
package app.resources;

public abstract class MipmapRes {

    public static int ic_camera_photo = 2131755008;
    public static int ic_launcher = 2131755009;
    public static int ic_send = 2131755010;
}
