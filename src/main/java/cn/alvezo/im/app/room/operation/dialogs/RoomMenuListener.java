/*
 * Callbacks for the four RoomMenuDialog action buttons.
 */
package cn.alvezo.im.app.room.operation.dialogs;

public interface RoomMenuListener {
    void onFirstAction();

    void onSecondAction();

    void onThirdAction();

    void onFourthAction();
}
