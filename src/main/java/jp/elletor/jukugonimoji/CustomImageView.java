/*
 * An image view whose performClick runs the normal click handling and then always reports the
 * click as handled, so touch code can call it.
 */
package jp.elletor.jukugonimoji;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * imageviewでもclick表示を正常にするためのカスタムビュー
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }
}
