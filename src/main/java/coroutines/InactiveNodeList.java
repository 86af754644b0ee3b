/*
 * An incomplete job state that always reports inactive and hands back the node list it was built
 * with; toString uses Object's default form.
 */
package coroutines;

import kotlinx.coroutines.NodeList;

public final class InactiveNodeList implements kotlinx.coroutines.Incomplete {

   public final NodeList list;

   public InactiveNodeList(NodeList list) {
      this.list = list;
   }

   @Override
   public final boolean isActive() {
      return false;
   }

   @Override
   public final NodeList getList() {
      return this.list;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}
