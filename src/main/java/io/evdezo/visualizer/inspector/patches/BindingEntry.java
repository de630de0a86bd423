/*
 * Pairs a list position with the ChangeBinding registered for it. Equality needs both the same
 * binding and the same position, which is how ChangeBinding.registerEntry avoids adding one pair
 * twice to a view's list.
 */
package io.evdezo.visualizer.inspector.patches;

public class BindingEntry {
   private int position;
   private ChangeBinding binding;

   public BindingEntry(int position, ChangeBinding binding) {
      this.position = position;
      this.binding = binding;
   }

   public int getPosition() {
      return this.position;
   }

   public ChangeBinding getBinding() {
      return this.binding;
   }

   @Override
   public boolean equals(Object comp) {
      if (comp != null && comp instanceof BindingEntry) {
         BindingEntry other = (BindingEntry)comp;
         return this.binding.equals(other.binding) && this.position == other.position;
      } else {
         return super.equals(comp);
      }
   }
}
