/*
 * Keeps four static job lists (hi, mid, mid2, low) to which jobs are appended through the submit
 * methods. dispatch hands a ScaledGraphics to each unfinished job in insertion order. purgeAll
 * calls update on every job and drops those that end up finished. cancelAll marks every queued job
 * finished and empties all four lists.
 */
package unnamed;

public final class PriorityList extends MenuList{

    public static PriorityList lowLevel = new PriorityList("low");
    public static PriorityList midLevel = new PriorityList("mid");
    public static PriorityList midLevel2 = new PriorityList("mid2");
    public static PriorityList highLevel = new PriorityList("hi");
   
    private void purgeFinished(){
        // Walks backwards so removeElementAt never shifts an index not yet visited.
        for(int i = size() - 1; i >= 0; i--){
            PriorityJob job;
            if((job = (PriorityJob) elementAt(i)) != null){
                // update runs before the finished test, so a job that finishes during its own
                // update is removed in the same pass.
                job.update();

                if(job.finished){
                    removeElementAt(i);
                }
            }
        }
    }

    public static void purgeAll(){
        highLevel.purgeFinished();
        midLevel.purgeFinished();
        midLevel2.purgeFinished();
        lowLevel.purgeFinished();
    }

    
    public void dispatch(ScaledGraphics g){
       
        // size() is re-read each pass, so a job appended to this list during handle is also
        // handled in this call.
        for(int i = 0; i < size(); i++){
            PriorityJob job;

            if((job = (PriorityJob) elementAt(i)) != null && !job.finished){
                job.handle(g);
            }
        }
    }

    private void cancelPending(){
        for(int i = size() - 1; i >= 0; i--){
            PriorityJob job;

            if((job = (PriorityJob) elementAt(i)) != null){
                // Flagging before removal lets any code still holding the job see it as cancelled.
                job.finished=true;
                removeElementAt(i);
            }
        }
    }
    
    public static void cancelAll(){
        highLevel.cancelPending();
        lowLevel.cancelPending();
        midLevel.cancelPending();
        midLevel2.cancelPending();
    }

    public static void submitHigh(PriorityJob job){
        highLevel.addElement(job);
    }

    public static void submitMid(PriorityJob job){
        midLevel.addElement(job);
    }

    public static void submitMid2(PriorityJob job){
        midLevel2.addElement(job);
    }

    public static void submitLow(PriorityJob job){
        lowLevel.addElement(job);
    }

    /**
     * Private, so the four static lists are the only instances.
     */
    private PriorityList(String name){
        super(name);
    }

}
