// Stand-in for javakam's ando picker view, which no registry serves: an item that a picker wheel
// shows by its text.
package ando.widget.wheelview;

public interface IPickerViewData {
    String getPickerViewText();
}
