/*
 * Holds one article's id, title and the file names of its description and image. The constructor
 * sets the values once, and getters only read them, with getDes returning the description file
 * name.
 */
package info.androidhive.materialdesign.model;

public class articleinfo {
    private String title;
    private String description_file;
    private String image_file;
    private String name;
    private int id;

   public articleinfo(int id,String title, String description_file,String image_file) {
        this.id=id;
        this.title = title;
        this.description_file = description_file;
        this.image_file = image_file;
    }
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return description_file;
    }

    public String getImage(){
        return image_file;
    }

}
