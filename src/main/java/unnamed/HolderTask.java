/*
 * A BaseTask over Object that keeps the ObjectStore passed at construction.
 */
package unnamed;

final class HolderTask extends BaseTask<Object>
{
	private ObjectStore holder;

	HolderTask(ObjectStore initialHolder)
	{
		this.holder = initialHolder;
	}
}
