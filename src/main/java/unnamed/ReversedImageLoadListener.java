/*
 * Hides a reversed-gallery page's progress bar once its image has loaded. On a load failure it
 * first shows a short toast naming the failure type. The bar is taken from fragment.progressBar in
 * the constructor, right after ReversedBackgroundPagerAdapter sets that field for the current
 * page. Each listener therefore holds its own page's bar, even though the shared field is
 * overwritten as later pages are built.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ReversedImageLoadListener extends SimpleImageLoadingListener {
		
		private ReversedBackgroundPagerAdapter adapter;
		private ProgressBar progressBar;
		ReversedImageLoadListener(ReversedBackgroundPagerAdapter adapter)
		{
			this.adapter = adapter;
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
