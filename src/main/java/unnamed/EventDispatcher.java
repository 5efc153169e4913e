/*
 * Buffers ByteMarker events from enqueue in a Vector, and a thread running run sends them oldest
 * first through AppState.sendMarker once the session's handshakeDone flag is set. The loop polls
 * every 10 ms, logs and survives exceptions, and stops when the session's connected flag clears,
 * leaving any unsent events queued.
 */
package unnamed;

import java.util.Vector;

final class EventDispatcher implements Runnable{
    public EventDispatcher(AppState session){
        this.session=session;
        pending=new Vector();
    }

    public void enqueue(ByteMarker e){
        pending.addElement(e);
    }

    @Override
    public void run(){
        while(session.connected){
            try{

                // Queued events wait here until the session is ready.
                if(session.handshakeDone){
                    while(pending.size()>0){
                        ByteMarker e=(ByteMarker)pending.elementAt(0);
                        // Removed before sending, so an event whose send throws is dropped, not
                        // retried.
                        pending.removeElementAt(0);
                        AppState.sendMarker(session, e);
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
    private AppState session;

    /**
     * Exposes the same Vector the run loop drains, not a snapshot.
     */
    static Vector getPending(EventDispatcher dispatcher){
        return dispatcher.pending;
    }
}
