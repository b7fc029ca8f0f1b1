/**
 * Runs a fixed timeline on its own thread. It starts a T1 printer and then a T2 printer, pauses T2
 * and resumes it, then ends T1 and finally T2, waiting five seconds before each step after the
 * first.
 */
public class Huvudklass implements Runnable
{
    private boolean alive = true;
    private Thread t = new Thread(this);
    private long vänta = 5000;
    
    public Huvudklass()
    {
        t.start();
    }

    public void run()
    {
        while(alive){
            try{
                T1 t1 = new T1();
                t.sleep(vänta);
                T2 t2 = new T2();
                t2.start();
                t.sleep(vänta);
                t2.pause();
                t.sleep(vänta);
                t2.pause();
                t.sleep(vänta);
                t1.kill();
                t.sleep(vänta);
                t2.stop();
            }
            
            catch(InterruptedException e){
                System.out.println("InterruptedException");
            }
            // This is cleared after one pass, so the timeline runs only once, even when a sleep
            // was interrupted.
            alive = false;
        }
    }
    
    public static void main (String[] args){
        new Huvudklass();
    }
}
