/*
 * Stand-in for the loading-button library's button, which no package registry serves. Written from
 * what the three bid screens call: startAnimation() shows that it is busy and stops taking clicks;
 * stopAnimation() and revertAnimation() bring back its own text and state.
 */
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private CharSequence idleText;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (idleText == null) {
            idleText = getText();
        }
        // The library morphs into a spinning circle; this stub only swaps the text.
        setText("…");
        setClickable(false);
    }

    public void stopAnimation() {
        revertAnimation();
    }

    public void revertAnimation() {
        if (idleText != null) {
            setText(idleText);
            idleText = null;
        }
        setClickable(true);
    }
}
