/*
 * Holds one interview: id, description, title, and optional pdf and image file names. The
 * constructors take description before title.
 */
package info.androidhive.materialdesign.model;

public class interviewinfo {
    private int id;
    private String description;
    private String title;
    private String pdf;
    private String image;

   public interviewinfo(int id, String description, String title,String pdf,String image) {
        this.id=id;
        this.description = description;
        this.title = title;
       this.pdf=pdf;
        this.image=image;
    }

    /**
     * pdf and image are never set here, so getPdf and getImage return null for objects built this
     * way.
     */
    public interviewinfo(int id,String description,String title)
    {
        this.id=id;
        this.description=description;
        this.title=title;
    }
    public int getId() {
        return id;
    }

    public String getDes() {
        return description;
    }
    public String getTitle() {
        return title;
    }
    public String getPdf(){return pdf;}

    public String getImage(){return image;}

}
