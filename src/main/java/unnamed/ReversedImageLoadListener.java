package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Toasts the failure reason and hides the loading bar.
 */
final class ReversedImageLoadListener extends dey {
		
		private ReversedBackgroundPagerAdapter adapter;
		ReversedImageLoadListener(ReversedBackgroundPagerAdapter paramPagerAdapter)
		{
			this.adapter = paramPagerAdapter;
			
		}
		
		@Override
		public final void a(ddu failReason) {
			String message = null;
			switch (failReason.a) {
			case IO_ERROR:
				 message = "Input/Output error";
				break;
			case DECODING_ERROR:
				message = "Image can't be decoded";
				break;
			case NETWORK_DENIED:
				message = "Downloads are denied";
				break;
			case OUT_OF_MEMORY:
				message = "Out Of Memory error";
				break;
			case UNKNOWN:
				// Unlisted reasons leave message null.
				message = "Unknown error";
			}
			Toast.makeText(adapter.fragment.getActivity(),message,Toast.LENGTH_SHORT).show();
			adapter.fragment.progressBar.setVisibility(View.GONE);
		}

		@Override
		public final void a() 
		{
			adapter.fragment.progressBar.setVisibility(View.GONE);
		}
	}
