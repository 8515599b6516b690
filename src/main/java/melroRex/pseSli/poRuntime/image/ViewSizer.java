/*
 * Sets the height or width of a held view through its layout params and requests a new layout.
 */
package melroRex.pseSli.poRuntime.image;

import android.view.View;

public class ViewSizer  {
    private View view;
    public void setView(View view) {
        this.view = view;
    }

    public void setHeight(int newHeight) {
        // With no view set, both setters do nothing.
        if (view != null) {
            view.getLayoutParams().height = newHeight ;
            view.requestLayout();
        }
    }
    public void setWidth(int newWidth) {
        if (view != null) {
            view.getLayoutParams().width = newWidth;
            view.requestLayout();
        }
    }
}
