// Stand-in for the sakura bottom menu library, which no registry serves: one entry of a bottom menu.
package sakura.bottommenulibrary.bottompopfragmentmenu;

public class MenuItem {
    final String text;

    public MenuItem(String text) {
        this.text = text;
    }
}
