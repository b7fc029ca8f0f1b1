/**
 * Prints "Tråd 2" about once a second while active and idles in 25 ms steps while paused. pause
 * flips active, and stop clears both flags so the thread ends.
 */
class T2 implements Runnable
{
    private volatile boolean alive = true;
    private volatile boolean active = true;
    private Thread t = new Thread(this);
    
    protected void start()
    {
        // Skips the call while the thread is running, since a second Thread.start would throw.
        if(!t.isAlive()){
            t.start();
        }
    }
    
    protected void stop()
    {
        // Clearing active as well lets the inner loop end, so the outer loop can see that alive is
        // false.
        alive = false; active = false;
    }
    
    protected void pause()
    {
        if(active){
            active = false;
        }
        else{
            active = true;
        }
    }
    
    @Override    
    public void run()
    {
        while(alive){
            
            while(active){
                System.out.println("Tråd 2");
                try{
                    t.sleep(1000);
                }
                catch(InterruptedException e){
                    System.out.println("InterruptedException: active");
                }
            }try{
                t.sleep(25);
            }
            catch(InterruptedException e){
                System.out.println("InterruptedException: alive");
            }
        }
    }
    
}
