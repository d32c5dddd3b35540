/*
 * Holds a magazine entry with its id, pdf file name, title and image file name, each read back
 * through a getter once the constructor sets it.
 */
package info.androidhive.materialdesign.model;

public class maginfo {
    private int id;
    private String title;
    private String img;
    private String pdf;

    /**
     * The pdf file name comes before the title here.
     */
    public maginfo(int id, String pdf, String title,String img) {
        this.id=id;
        this.pdf = pdf;
        this.title = title;
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public String getPdf() {
        return pdf;
    }

    public String getTitle() {
        return title;
    }

    public String getImg(){
        return img;
    }

}
