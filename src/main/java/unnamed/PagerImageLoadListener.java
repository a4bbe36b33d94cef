/*
 * Hides a pager page's progress bar when its image finishes loading. On failure it also shows a
 * toast describing the failure type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PagerImageLoadListener extends SimpleImageLoadingListener {
		
		private BackgroundPagerAdapter adapter;
		private ProgressBar progressBar;
		PagerImageLoadListener(BackgroundPagerAdapter adapter)
		{
			this.adapter = adapter;
			// The bar is captured now, right after BackgroundPagerAdapter points
			// fragment.progressBar at this page's bar. Each listener therefore keeps its own
			// page's bar even after later pages overwrite that field.
			this.progressBar = adapter.fragment.progressBar;
			
		}
		
		@Override
		public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			String message = null;
			switch (failReason.getType()) {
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
				message = "Unknown error";
			}
			Toast.makeText(adapter.fragment.getActivity(),message,Toast.LENGTH_SHORT).show();
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) 
		{
			progressBar.setVisibility(View.GONE);
		}
	}
