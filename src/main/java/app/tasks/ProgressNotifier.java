/*
 * Stores a handle and a float so b can later pass both to onScale on the TaskListener it receives;
 * the float is passed as given, with no range check.
 */
package app.tasks;

public final class ProgressNotifier implements k5.o_2.a_2
{
   public final TaskListener.ListenerHandle listener;
   public final float progress;
   
   public ProgressNotifier (TaskListener.ListenerHandle scaleListener, float value)
   {
      this.listener = scaleListener;
      this.progress = value;
   }
   
   @Override
   public final void b (Object a)
   {
      final TaskListener.ListenerHandle l = this.listener;
      final float p = this.progress;
      
      ((TaskListener) a).onScale (l, p);
   }
}
