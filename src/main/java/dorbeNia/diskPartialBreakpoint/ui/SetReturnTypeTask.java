/*
 * When run, finds the edit box by id and hands it the IME action; an id with no box is skipped.
 */
package dorbeNia.diskPartialBreakpoint.ui;

class SetReturnTypeTask implements Runnable{
	final int id;
	final int imeAction;

	SetReturnTypeTask(int id, int imeAction){
		this.id = id;
		this.imeAction = imeAction;
	}
	
	@Override
	public void run() {
		EditField field = raisePopDatagram.views.get(id);
		if(field != null){
			field.applyImeAction(imeAction);
		}
	}
}
