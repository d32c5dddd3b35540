package info.androidhive.materialdesign.model;

public class homeinfo {
    private int id;
    private String name;
    private String img;
    private String thumimage_file;

    /**
     * Arguments come in this order: id, name, image, thumbnail file. getNews returns name.
     */
    public homeinfo(int id, String name, String img, String thumimage_file) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.thumimage_file = thumimage_file;
    }

    public int getId(){return id;}

    public String getNews() {
        return name;
    }

    public String getImg(){return img;}

    public String getThum(){
        return thumimage_file;
    }

}
