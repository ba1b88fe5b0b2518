/*
 * Checks that CADJniWrap runs packaged calls on its own loop thread rather than the caller's, and
 * that a series of set, get, format and command calls each return their own result in order.
 */
package com.rensabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.stone.app.ApplicationStone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CADJniWrapTest {

    @Test
    public void eachCallRunsOnTheLoopThreadAndReturnsItsOwnResultInOrder() {
        CADJniWrap jni = ApplicationStone.getInstance().getJNIMethodCall();
        final Thread[] ranOn = new Thread[1];
        jni.packageCall(new Runnable() {
            @Override
            public void run() {
                ranOn[0] = Thread.currentThread();
            }
        });
        assertEquals(jni.m_LoopThread, ranOn[0]);
        assertNotSame(Thread.currentThread(), ranOn[0]);

        // Values that change each round show whether one call's result leaks into the next; round
        // 9, for example, sets 1, expects "9.00" and runs an empty command that returns false.
        for (int i = 0; i < 20; i++) {
            jni.SetSysVarInt("LUPREC", i % 8);
            assertEquals(i % 8, jni.GetSysVarInt("LUPREC"));
            assertEquals(i + ".00", jni.McdbDoubleToString(i, 2, 2));
            assertEquals(i % 2 == 0, jni.OnExecuteCommand(i % 2 == 0 ? "CMD_AREA" : ""));
        }
    }
}
