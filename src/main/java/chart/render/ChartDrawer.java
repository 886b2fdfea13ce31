/*
 * Draws the parts of a chart (bars, lines, markers, grid, points, fill, rings, ticks, labels and
 * area), handing each part to its own renderer. All the renderers are built from one ChartConfig
 * and one Paint. Callers set progress, offset and scale through setValues and then call the draw
 * methods they need. Each draw passes on the values currently stored, so the latest setValues call
 * applies to every later draw. Bars take no series, while every other part takes a ChartData
 * series on each call.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import config.ChartConfig;
import data.ChartData;
import renderer.AreaRenderer;
import renderer.BarRenderer;
import renderer.FillRenderer;
import renderer.GridRenderer;
import renderer.LabelRenderer;
import renderer.LineRenderer;
import renderer.MarkerRenderer;
import renderer.PointRenderer;
import renderer.RingRenderer;
import renderer.TickRenderer;

public class ChartDrawer {

    private BarRenderer barRenderer;
    private MarkerRenderer markerRenderer;
    private LabelRenderer labelRenderer;
    private GridRenderer gridRenderer;
    private LineRenderer lineRenderer;
    private AreaRenderer areaRenderer;
    private PointRenderer pointRenderer;
    private TickRenderer tickRenderer;
    private RingRenderer ringRenderer;
    private FillRenderer fillRenderer;
    /**
     * progress, offset and scale start at 0 and change only through setValues.
     */
    private int progress;
    private int offset;
    private int scale;

    public ChartDrawer(@NonNull ChartConfig config) {
        // One Paint is shared by all ten renderers, so any style or color one renderer sets on it
        // stays there for the others.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.barRenderer = new BarRenderer(paint, config);
        this.lineRenderer = new LineRenderer(paint, config);
        this.pointRenderer = new PointRenderer(paint, config);
        this.areaRenderer = new AreaRenderer(paint, config);
        this.ringRenderer = new RingRenderer(paint, config);
        this.gridRenderer = new GridRenderer(paint, config);
        this.labelRenderer = new LabelRenderer(paint, config);
        this.markerRenderer = new MarkerRenderer(paint, config);
        this.tickRenderer = new TickRenderer(paint, config);
        this.fillRenderer = new FillRenderer(paint, config);
    }

    /**
     * Takes no series; the bar renderer gets only the canvas, the selected flag and the stored
     * values.
     */
    public void drawBars(@NonNull Canvas canvas, boolean selected) {
        if (lineRenderer != null)
            barRenderer.draw(canvas, progress, selected, offset, scale);
    }

    public void drawLines(@NonNull Canvas canvas, @NonNull ChartData series) {
        if (lineRenderer != null)
            lineRenderer.draw(canvas, series, progress, offset, scale);
    }

    public void drawMarkers(@NonNull Canvas canvas, @NonNull ChartData series) {
        // Markers, rings, labels and area receive offset and scale but not progress.
        if (markerRenderer != null)
            markerRenderer.draw(canvas, series, offset, scale);
    }

    public void drawGrid(@NonNull Canvas canvas, @NonNull ChartData series) {
        if (gridRenderer != null)
            gridRenderer.draw(canvas, series, progress, offset, scale);
    }

    public void drawPoints(@NonNull Canvas canvas, @NonNull ChartData series) {
        if (pointRenderer != null)
            pointRenderer.draw(canvas, series, progress, offset, scale);
    }

    public void drawFill(@NonNull Canvas canvas, @NonNull ChartData series) {
        if (fillRenderer != null)
            fillRenderer.draw(canvas, series, progress, offset, scale);
    }

    public void drawRings(@NonNull Canvas canvas, @NonNull ChartData series) {
        if (ringRenderer != null)
            ringRenderer.draw(canvas, series, offset, scale);
    }

    public void drawTicks(@NonNull Canvas canvas, @NonNull ChartData series) {
        if (tickRenderer != null)
            tickRenderer.draw(canvas, series, progress, offset, scale);
    }

    public void drawLabels(@NonNull Canvas canvas, @NonNull ChartData series) {
        if (labelRenderer != null)
            labelRenderer.draw(canvas, series, offset, scale);
    }

    public void drawArea(@NonNull Canvas canvas, @NonNull ChartData series) {
        if (areaRenderer != null)
            areaRenderer.draw(canvas, series, offset, scale);
    }

    /**
     * The arguments map in order to progress, offset and scale; for example, setValues(50, 10, 2)
     * makes every later draw pass progress 50, offset 10 and scale 2.
     */
    public void setValues(int p, int o, int s) {
        progress = p;
        offset = o;
        scale = s;
    }
}
