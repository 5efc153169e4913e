package unnamed;

import java.util.Vector;

final class EventDispatcher implements Runnable{
    public EventDispatcher(EventHandler l){
        this.handler=l;
        pending=new Vector();
    }

    public void enqueue(PendingEvent e){
        pending.addElement(e);
    }

    @Override
    public void run(){
        while(handler.host.running){
            // A failing event has already been dequeued, so it is dropped rather than retried, and
            // the loop keeps running.
            try{

                // Queued events wait here until the handler is ready.
                if(handler.ready){
                    while(pending.size()>0){
                        PendingEvent e=(PendingEvent)pending.elementAt(0);
                        pending.removeElementAt(0);
                        EventHandler.process(handler.host, e);
                    }
                }
            try {
                    // Sleep briefly, so that we aren't always busy looping.
                    Thread.sleep(10);
                } catch(Exception err) { }
            } catch(Exception err) { err.printStackTrace(); }
        }
    }
    
    private final Vector pending;
    private EventHandler handler;

    static Vector getPending(EventDispatcher dispatcher){
        return dispatcher.pending;
    }
}
