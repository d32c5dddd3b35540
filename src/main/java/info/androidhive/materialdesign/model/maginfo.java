package info.androidhive.materialdesign.model;

public class maginfo {
    private int id;
    private String title;
    private String img;
    private String name;

    /**
     * Name comes before title here. getPdf returns the name argument.
     */
    public maginfo(int id, String name, String title,String img) {
        this.id=id;
        this.name = name;
        this.title = title;
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public String getPdf() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImg(){
        return img;
    }

}
