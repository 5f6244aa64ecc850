/*
 * One ad entry read from the server's JSON; the field names match its keys.
 */
package red.box.apps.macrophotoframe.pojo;

public class Ad {
    public String appName;
    public String packageName;
}
