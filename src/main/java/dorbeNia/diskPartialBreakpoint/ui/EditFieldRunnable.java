package dorbeNia.diskPartialBreakpoint.ui;

class EditFieldRunnable implements Runnable{
	final int id;
	final int cursor;

	EditFieldRunnable(int id, int cursor){
		this.id = id;
		this.cursor = cursor;
	}
	
	@Override
	public void run() {
		EditField field = raisePopDatagram.views.get(id);
		if(field != null){
			field.applyImeAction(cursor);
		}
	}
}
