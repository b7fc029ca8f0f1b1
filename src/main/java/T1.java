/**
 * Prints "Tråd 1" about once a second from construction until kill clears the volatile flag, which
 * is checked once per loop pass.
 */
class T1 extends Thread
{
    private volatile boolean alive = true;
    
    T1()
    {
        start();
    }
    
    protected void kill()
    {
        alive = false;
    }
    
    @Override
    public void run()
    {
        while(alive){
            System.out.println("Tråd 1");
            try{
                sleep(1000);
            }
            catch(InterruptedException e){
                System.out.println("InterruptedException: ett fel uppstod!");
            }
        }
    }
}
