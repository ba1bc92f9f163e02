/*
 * Handles the delete button of a recording row in two steps, chosen by kind. Kind 0 asks for
 * confirmation through ConfirmDialog and hands it a new kind-1 listener for the same holder. Any
 * other kind reports the row's current adapter position to the holder's listener.
 */
package app.recordings;

import android.content.Context;
import android.view.View;

import dialogs.ConfirmDialog;

import runtime.KotlinIntrinsics;

public final class DeleteClickListener implements View.OnClickListener {
   public final int kind;
   public final RecordingViewHolder holder;

   public DeleteClickListener(RecordingViewHolder holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      RecordingViewHolder holder = this.holder;
      switch(kind) {
      case 0:
         KotlinIntrinsics.checkNotNullParameter("this$0", holder);
         Context context = holder.itemView.getContext();
         KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", context);
         // Kind 1 performs the confirmed delete
         ConfirmDialog.show(context, "Warning", "Do you really want delete this file?", new DeleteClickListener(holder, 1), new NoOpClickListener());
         return;
      default:
         KotlinIntrinsics.checkNotNullParameter("this$0", holder);
         // getAdapterPosition gives -1 when the row no longer maps to an item, for example after
         // it was removed, so nothing is reported then.
         if(holder.adapterPosition() != -1) {
            Integer position = holder.adapterPosition();
            holder.listener.invoke(position);
         }

      }
   }
}
