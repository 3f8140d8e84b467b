/*
 * An IOException that carries a message and can report itself. showException prints the stack
 * trace to standard error, then opens BugReportActivity with the message and the trace joined
 * under the "fbreader.stacktrace" extra.
 */
package com.game.exception;

import android.content.Context;
import android.content.Intent;

import com.gloriane.vampiresvszombies.MainActivity;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MyIOException extends IOException {
     
     public MyIOException(String errMsg)
     {
    	 mErrMsg = errMsg;
     }
     
     public void showException()
     {
    	 // MainActivity.mContext must already hold a context before this runs, because it is used
    	 // both to build the Intent and to start it.
    	 Context act = MainActivity.mContext;
         
    	 StringWriter sw = new StringWriter();
    	 PrintWriter pw = new PrintWriter(sw);
    	 this.printStackTrace(pw);
    	 System.err.println(sw);
    	 
    	 Intent intent = new Intent(act, BugReportActivity.class);
    	 intent.putExtra("fbreader.stacktrace", mErrMsg + "\n" + sw.toString());
    	 act.startActivity(intent);
     }
     
     private String mErrMsg = "";

}
