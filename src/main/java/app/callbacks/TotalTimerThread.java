/*
 * Ticker thread that feeds a Handler messages whose data Bundle carries an int under the key
 * total; the owner stops it by setting running to any value but 1.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

// Posts an increasing "total" every 100 ms while running is 1, then a final 0
public final class TotalTimerThread extends Thread{
			 public final Handler mHandler;
			 public int counter;
			 public int running;

			  public TotalTimerThread(Handler h) {
				  mHandler = h;
			  }

			  @Override
			  public final void run() {
			    running = 1;
			    counter = 0;
			    while (running == 1) {
			      // Sleep comes first, so the first message, carrying 0, arrives after about 100
			      // ms; an interrupt only cuts that sleep short.
			      try { sleep(100);  } catch (InterruptedException e) {}
			      Message m = mHandler.obtainMessage();
			      Bundle b  = new Bundle();
			      b.putInt("total", counter);
			      m.setData(b);
			      mHandler.sendMessage(m);
			      counter++;
			    }
			    Message m = mHandler.obtainMessage();
			    Bundle b  = new Bundle();
			    b.putInt("total", 0);
			    m.setData(b);
			    mHandler.sendMessage(m);
			  }
			}
