package unnamed;

/**
 * Destroys a delivered item; failures are ignored.
 */
public class DestroyResultCallback implements bbf
{
	@Override
	public void a(Object item)
	{
		((bem) item).destroy();
	}

	@Override
	public void a(Throwable throwable)
	{
	}
}
