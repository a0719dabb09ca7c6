/*
 * Events reach the processor at once on the main thread, unlike libGDX, which queues them and
 * delivers them during the next frame's input processing.
 */
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.utils.IntSet;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;

/**
 * Stands in for the Android backend's input: the touch and key events of the game view go to the
 * input processor as they come; caught keys (such as back) stay with the game.
 */
public final class DefaultAndroidInput extends MockInput implements View.OnTouchListener, View.OnKeyListener {
    private final int[] touchX = new int[20];
    private final int[] touchY = new int[20];
    private final boolean[] touched = new boolean[20];
    private final IntSet caughtKeys = new IntSet();
    private InputProcessor processor;

    /**
     * The config is ignored and no accelerometer or compass listeners are registered, unlike
     * libGDX, which registers them when the config asks.
     */
    public DefaultAndroidInput(Application app, Context context, GLSurfaceView20 view, AndroidApplicationConfiguration config) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.requestFocus();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                touch(event, i, action);
            }
        } else {
            touch(event, event.getActionIndex(), action);
        }
        return true;
    }

    private void touch(MotionEvent event, int index, int action) {
        int pointer = event.getPointerId(index);
        if (pointer >= touched.length) {
            return;
        }
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        touchX[pointer] = x;
        touchY[pointer] = y;
        InputProcessor processor = this.processor;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touched[pointer] = true;
                if (processor != null) processor.touchDown(x, y, pointer, Input.Buttons.LEFT);
                break;
            case MotionEvent.ACTION_MOVE:
                if (processor != null) processor.touchDragged(x, y, pointer);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touched[pointer] = false;
                if (processor != null) processor.touchUp(x, y, pointer, Input.Buttons.LEFT);
                break;
            case MotionEvent.ACTION_CANCEL:
                touched[pointer] = false;
                if (processor != null) processor.touchCancelled(x, y, pointer, Input.Buttons.LEFT);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // ACTION_MULTIPLE key events are not passed on, unlike libGDX, which types their
        // characters.
        InputProcessor processor = this.processor;
        if (processor != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                processor.keyDown(keyCode);
                int character = event.getUnicodeChar();
                if (character != 0) processor.keyTyped((char) character);
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                processor.keyUp(keyCode);
            }
        }
        return caughtKeys.contains(keyCode);
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public InputProcessor getInputProcessor() {
        return processor;
    }

    @Override
    public void setCatchKey(int keycode, boolean catchKey) {
        if (catchKey) {
            caughtKeys.add(keycode);
        } else {
            caughtKeys.remove(keycode);
        }
    }

    @Override
    public int getX() {
        return touchX[0];
    }

    @Override
    public int getY() {
        return touchY[0];
    }

    @Override
    public boolean isTouched() {
        return touched[0];
    }
}
