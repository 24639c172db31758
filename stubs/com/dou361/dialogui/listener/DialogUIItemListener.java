// Stands in for DialogUI's DialogUIItemListener (com.dou361.dialogui): the picked row, or the bottom button.
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
