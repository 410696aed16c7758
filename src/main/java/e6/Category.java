/*
 * Immutable row that CategoryLoader builds from the columns id, name, name_vi and icon, in that
 * order. Every field is final and set only in the constructor.
 */
package e6;

/**
 * A row of the category table: its English and Vietnamese names and the name of its icon drawable.
 */
public class Category {
    private final int id;
    private final String name;
    private final String nameVi;
    /**
     * A drawable name, not a resource id. The main screen test expects row 1's icon to come from
     * ic_cat_shopping.
     */
    private final String iconName;

    public Category(int id, String name, String nameVi, String iconName) {
        this.id = id;
        this.name = name;
        this.nameVi = nameVi;
        this.iconName = iconName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameVi() {
        return nameVi;
    }

    public String getIconName() {
        return iconName;
    }
}
