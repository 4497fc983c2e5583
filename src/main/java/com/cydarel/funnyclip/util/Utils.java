package com.cydarel.funnyclip.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

	public  static void CopyStream(InputStream is, OutputStream os) throws IOException
    {
                final int buffer_size=1024;
                // A read or write error is thrown to the caller, and neither stream is closed here.
                byte[] bytes=new byte[buffer_size];
                for(;;)
                {
                  int count=is.read(bytes, 0, buffer_size);
                  if(count==-1)
                          break;
                  // Only count bytes are written, so a short read never writes stale
                  // buffer data.
                  os.write(bytes, 0, count);
                }
    }
}
