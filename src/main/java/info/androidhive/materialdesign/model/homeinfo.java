/*
 * Holds one home entry: an id, a name, a description and a thumbnail file name. The constructor
 * sets them, and no setters follow, so an instance keeps those values for its whole life.
 */
package info.androidhive.materialdesign.model;

public class homeinfo {
    private int id;
    private String name;
    private String description;
    private String thumimage_file;

    /**
     * Arguments come in this order: id, name, description, thumbnail file. getNews returns name.
     */
    public homeinfo(int id, String name, String description, String thumimage_file) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.thumimage_file = thumimage_file;
    }

    public int getId(){return id;}

    public String getNews() {
        return name;
    }

    public String getDescription(){return description;}

    public String getThum(){
        return thumimage_file;
    }

}
