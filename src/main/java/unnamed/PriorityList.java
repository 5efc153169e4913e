package unnamed;

public final class PriorityList extends MenuList{

    public static PriorityList lowLevel = new PriorityList("low");
    public static PriorityList midLevel = new PriorityList("mid");
    public static PriorityList midLevel2 = new PriorityList("mid2");
    public static PriorityList highLevel = new PriorityList("hi");
   
    /**
     * Walks backward so removing an entry never skips the next one. Null entries stay in place,
     * and update runs before the finished check.
     */
    private void purgeFinished(){
        for(int i = size() - 1; i >= 0; i--){
            totalSize gr;
            if((gr = (totalSize) elementAt(i)) != null){
                gr.update();

                if(gr.finished){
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

    
    /**
     * Size is re-read on every pass. Null and finished entries are skipped.
     */
    public void dispatch(ScaledGraphics g){
       
        for(int i = 0; i < size(); i++){
            totalSize gr;

            if((gr = (totalSize) elementAt(i)) != null && !((totalSize) gr).finished){
                ((totalSize) elementAt(i)).handle(g);
            }
        }
    }

    /**
     * Marks each entry finished before removing it, so code still holding it sees it as done.
     */
    private void cancelPending(){
        for(int i = size() - 1; i >= 0; i--){
            totalSize gr;

            if((gr = (totalSize) elementAt(i)) != null){
                gr.finished=true;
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

    public static void submitHigh(totalSize gr){
        highLevel.addElement(gr);
    }

    public static void submitMid(totalSize gr){
        midLevel.addElement(gr);
    }

    public static void submitMid2(totalSize gr){
        midLevel2.addElement(gr);
    }

    public static void submitLow(totalSize gr){
        lowLevel.addElement(gr);
    }

    private PriorityList(String name){
        super(name);
    }

}
