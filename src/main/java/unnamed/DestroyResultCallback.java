/*
 * On success, casts the result to Destroyable and destroys it; failures are ignored.
 */
package unnamed;

public class DestroyResultCallback implements ResultCallback
{
	@Override
	public void onSuccess(Object item)
	{
		((Destroyable) item).destroy();
	}

	@Override
	public void onFailure(Throwable throwable)
	{
	}
}
