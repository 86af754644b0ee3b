/*
 * Stores a handle and a count so b can later deliver them to a TaskListener, calling onPrepare
 * before onCount.
 */
package app.tasks;

public final class CountNotifier implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final int count;
   
   public CountNotifier (TaskListener.ListenerHandle countListener, int count)
   {
      this.listener = countListener;
      this.count = count;
   }
   
   @Override
   public final void b(Object a)
   {
      final TaskListener.ListenerHandle l = this.listener;
      final int c = this.count;
      
      ((TaskListener) a).onPrepare();
      ((TaskListener) a).onCount (l, c);
   }
}
