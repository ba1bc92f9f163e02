/*
 * Click listener that ignores the click; DeleteClickListener hands it to ConfirmDialog beside the
 * delete action.
 */
package app.recordings;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
   }
}
