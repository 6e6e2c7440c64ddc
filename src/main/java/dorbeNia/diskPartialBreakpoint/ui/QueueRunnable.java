/*
 * Holds an id and value so a later run forwards them to the static iterativeCustomQueue.symFun
 * call.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class QueueRunnable implements Runnable{
	final iterativeCustomQueue queue;
	private int id;
	private int value;
	
	public QueueRunnable(iterativeCustomQueue queue, int id, int value){
		this.queue = queue;
		this.id = id;
		this.value = value;
	}
	
	@Override
	public void run() {
		iterativeCustomQueue.symFun(id, value);
	}
}
