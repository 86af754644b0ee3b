/*
 * Stores a handle and an int so that b can later hand both to onAmount on the TaskListener it is
 * given.
 */
package app.tasks;

public final class IntDispatcher implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final int amount;
   
   public IntDispatcher (TaskListener.ListenerHandle changeListener, int value)
   {
      this.listener = changeListener;
      this.amount = value;
   }
   
   @Override
   public final void b(Object a)
   {
      final TaskListener.ListenerHandle l = this.listener;
      final int i = this.amount;

      ((TaskListener) a).onAmount (l, i);
   }   
}
